/*
 * Feeds a list of strings to a wheel picker: getItem returns the string at a position, the count
 * is the list size, and indexOf gives a string's position.
 */
package app.guide.step.adapter;

import com.contrarywind.adapter.WheelAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StringWheelAdapter implements WheelAdapter {
    public List<String> items;

    public StringWheelAdapter(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        items = list;
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public int getItemsCount() {
        return this.items.size();
    }

    @Override
    public int indexOf(Object o) {
        // An argument that is not a String throws ClassCastException, and a string that is not in
        // the list gives -1.
        String str = (String) o;
        List<String> items = this.items;
        Intrinsics.checkNotNullParameter(items, "$this$indexOf");
        return items.indexOf(str);
    }
}
