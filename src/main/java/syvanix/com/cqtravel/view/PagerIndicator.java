/*
 * Contract for a page indicator that is told the page count, the selected page, whether to
 * animate, and scroll progress.
 */
package syvanix.com.cqtravel.view;

public interface PagerIndicator {
    void setCount(int count, int position);

    void setCurrentPosition(int position);

    void setAnimated(boolean animated);

    void onPageScroll(int position, float positionOffset, int positionOffsetPixels);
}
