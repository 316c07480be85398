package belrevia.core.utils.database.unlock_likes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The offer made when the day's free likes were used up: so many likes for price coins. The table
 * holds the latest offer only.
 */
@Entity(tableName = "unlock_likes_table")
data class UnlockLikesEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "likes")
    val likes: Int,
    @ColumnInfo(name = "price")
    val price: Int
)
