package com.bratevan.net.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for this layout: its root only (no caller binds its views).
 */
public final class ViewAvatarListItemBinding implements ViewBinding {
}
