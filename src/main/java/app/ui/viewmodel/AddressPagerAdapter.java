/*
 * Serves ViewPager2 pages from a list of fragments supplied by the caller: page i is element i,
 * and the page count is the list size. The list reference is kept, not copied, so later changes to
 * it change what the adapter reports.
 */
package app.ui.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import i0.y.c.k;

import java.util.List;

public final class AddressPagerAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public AddressPagerAdapter(
            List<? extends Fragment> listFrg,
            Fragment fa
    ) {
        super(fa);
        k.e(listFrg, "listFrg");
        k.e(fa, "fa");
        fragments = (List<Fragment>) listFrg;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
