package com.bratevan.net.presentation.innernotifications;

/**
 * What binds to the in-app notification service: the service shows its banners over the current
 * screen itself, so the view adds nothing to the service's own calls.
 */
public interface InnerNotificationView {
}
