// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (chart library
// not served by any registry). The app only switches it off; it carries no text, so nothing is drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    public Description() {
        mTextSize = 8f;
    }
}
