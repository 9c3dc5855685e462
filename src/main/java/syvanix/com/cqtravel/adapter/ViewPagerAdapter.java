/*
 * Hands fixed views to a ViewPager: each page adds the same view instance to the container and
 * removes it again when the page is dropped.
 */
package syvanix.com.cqtravel.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over ready-made views, with one title per page for a TabLayout.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final List<String> titles;
    private final List<View> views;

    /**
     * titles needs at least as many entries as views, since getPageTitle indexes it by page
     * position.
     */
    public ViewPagerAdapter(List<String> titles, List<View> views) {
        this.titles = titles;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
