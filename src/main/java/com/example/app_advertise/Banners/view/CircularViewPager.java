/*
 * Lets the caller supply both the page count and the page fragments of a ViewPager. The count sits
 * in a field that the adapter's getCount reads on each call, and each page's fragment comes from a
 * listener.
 */
package com.example.app_advertise.Banners.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the custom banners: setPageCount must come before setFragmentPagerAdapter, whose
 * listener builds the fragment of each page. BannerAdsClass.autoScroll turns the pages round.
 */
public class CircularViewPager extends ViewPager {

    /**
     * Stays 0 until setPageCount is called, and the pager shows no pages while it is 0.
     */
    private int pageCount;

    public CircularViewPager(Context context) {
        super(context);
    }

    public CircularViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter reads this value lazily through getCount rather than copying it.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setFragmentPagerAdapter(FragmentManager fragmentManager, final GetFragmentItemListener listener) {
        // FragmentPagerAdapter keeps the fragments it has created in the FragmentManager, and
        // calls getItem only for positions it has not created yet.
        setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                // The listener must return a fresh fragment for each position it is asked for.
                return listener.getFragment(position);
            }

            @Override
            public int getCount() {
                return pageCount;
            }
        });
    }

    public interface GetFragmentItemListener {
        Fragment getFragment(int position);
    }
}
