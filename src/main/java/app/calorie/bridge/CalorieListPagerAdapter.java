/*
 * Feeds a list of CalorieListFragment pages, filled from outside, to ViewPager2. createFragment
 * returns the prebuilt instance at each position and the item count is the list size. The list
 * must therefore be filled before the pager asks for pages.
 */
package app.calorie.bridge;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.jalnevia.func.module.calorie.check.CalorieListFragment;

import java.util.ArrayList;
import java.util.List;

public class CalorieListPagerAdapter extends FragmentStateAdapter {
    public List<CalorieListFragment> fragments = new ArrayList<>();

    public CalorieListPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Each bound holder is marked non-recyclable, so RecyclerView does not reuse it for
        // another position.
        holder.setIsRecyclable(false);
    }
}
