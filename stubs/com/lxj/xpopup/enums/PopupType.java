// Stand-in for XPopup's com.lxj.xpopup.enums.PopupType (library not served by any registry).
package com.lxj.xpopup.enums;

/** Kind of popup; the stand-in's popups take their placement from their class instead. */
public enum PopupType {
    Center,
    Bottom,
    AttachView,
    ImageViewer,
    Position
}
