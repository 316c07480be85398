package com.bratevan.net.presentation.innernotifications;

/**
 * The in-app notification service as a view of its notifications; the service shows them itself
 * (subscribeToNotifications), so the view has no commands of its own.
 */
public interface InnerNotificationView {
}
