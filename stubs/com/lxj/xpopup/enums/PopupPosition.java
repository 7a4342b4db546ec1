// Stand-in for XPopup's com.lxj.xpopup.enums.PopupPosition (library not served by any registry).
package com.lxj.xpopup.enums;

/** Side a drawer slides in from. */
public enum PopupPosition {
    Left,
    Right
}
