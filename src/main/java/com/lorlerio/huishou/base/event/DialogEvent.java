package com.lorlerio.huishou.base.event;

/**
 * EventBus event of the plain confirm dialog: posted when the user presses its confirm button, and
 * received by the screen that opened the dialog, which then does the confirmed action.
 */
public enum DialogEvent {
    /**
     * Carries no data, so a subscriber cannot tell which dialog sent it.
     */
    HANDLE_CONFIRM
}
