/*
 * Pages through sites with one SiteFragment per site, followed by one extra SiteListFragment as
 * the last page.
 */
package syvanix.com.cqtravel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import syvanix.com.cqtravel.fragment.SiteFragment;
import syvanix.com.cqtravel.fragment.SiteListFragment;
import syvanix.com.cqtravel.model.Site;

import java.util.List;

public class SitePagerAdapter extends FragmentStatePagerAdapter {

  private List<Site> sites;

  public SitePagerAdapter(FragmentManager fm, List<Site> sites) {
    super(fm);
    this.sites = sites;
  }

  @Override
  public Fragment getItem(int position) {
    // The page at index sites.size() has no site and shows the list fragment. With 3 sites, pages
    // 0 to 2 are SiteFragments and page 3 is the SiteListFragment.
    Fragment fragment = position != getCount() - 1
                        ? SiteFragment.newInstance(sites.get(position))
                        : SiteListFragment.instance();
    return fragment;
  }

  @Override
  public int getCount() {
    // The +1 makes room for the list page. A null sites list throws a NullPointerException here.
    return sites.size() + 1;
  }
}
