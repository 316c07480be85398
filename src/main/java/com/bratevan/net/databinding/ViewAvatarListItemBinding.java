package com.bratevan.net.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for this layout; it declares no members of its own.
 */
public final class ViewAvatarListItemBinding implements ViewBinding {
}
