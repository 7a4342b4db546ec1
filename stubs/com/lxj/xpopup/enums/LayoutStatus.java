// Stand-in for XPopup's com.lxj.xpopup.enums.LayoutStatus (library not served by any registry).
package com.lxj.xpopup.enums;

/** State of a sliding layout (SmartDragLayout). */
public enum LayoutStatus {
    Open,
    Opening,
    Close,
    Closing
}
