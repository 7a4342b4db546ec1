package app.guide.step.adapter;

import com.contrarywind.adapter.WheelAdapter;

import e.o.a.m;

import java.util.List;

/**
 * The wheel reads straight from the list it was given. Later changes to that list show in the
 * wheel.
 */
public final class StringWheelAdapter implements WheelAdapter {
    public List<String> items;

    public StringWheelAdapter(List<String> list) {
        m.f(list, "list");
        items = list;
    }

    @Override
    public Object getItem(int i) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException.
        return this.items.get(i);
    }

    @Override
    public int getItemsCount() {
        return this.items.size();
    }

    @Override
    public int indexOf(Object o) {
        // A non-String argument throws ClassCastException. A string not in the list gives -1.
        String str = (String) o;
        List<String> items = this.items;
        m.f(items, "$this$indexOf");
        return items.indexOf(str);
    }
}
