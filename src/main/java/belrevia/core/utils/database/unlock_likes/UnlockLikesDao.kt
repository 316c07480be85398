package belrevia.core.utils.database.unlock_likes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface UnlockLikesDao {

    @Query("DELETE FROM unlock_likes_table")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(value: UnlockLikesEntity)

    /**
     * Keeps likes as the one offer of the table.
     */
    @Transaction
    fun upsert(likes: UnlockLikesEntity) {
        deleteAll()
        insert(likes)
    }

    /**
     * The offer, or null when none was made.
     */
    @Query("SELECT * FROM unlock_likes_table")
    fun get(): UnlockLikesEntity?
}
