/*
 * Pages through a list of merchants in a ViewPager, one SearchItemFragment per position. The
 * constructor attaches this adapter to the pager both as its adapter and as a page-change
 * listener, so creating it is enough to wire the pager. Each page's click goes with its position
 * and merchant to the OnPageClickedListener given to setListener. The page-change callbacks do
 * nothing.
 */
package com.zalrito.vouchrcreate.create.gifttype.search.gift;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.GiftTypeItem;

import java.util.ArrayList;
import java.util.List;

public class SearchItemViewPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener
{

    private ViewPager mViewPager;
    private List<Merchant> data = new ArrayList<>();
    private OnPageClickedListener _listener;

    public SearchItemViewPagerAdapter(FragmentManager fm, ViewPager pager, List<Merchant> merchants)
    {
        super(fm);
        this.data = merchants;
        this.mViewPager = pager;
        this.mViewPager.setAdapter( this);
        this.mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public int getCount()
    {
        // A null list shows no pages.
        return this.data != null ? this.data.size() : 0;
    }

    public void setListener(OnPageClickedListener listener)
    {
        this._listener = listener;
    }

    @Override
    public Fragment getItem(final int position)
    {
        // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
        // position yet.
        final Merchant merchant = data.get(position);
        SearchItemFragment itemFragment = SearchItemFragment.newInstance(merchant);
        itemFragment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The click reports the item the page was created with. _listener must be set
                // before any page is tapped.
                SearchItemViewPagerAdapter.this._listener.onClick( position, merchant);
            }
        });
        return itemFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        super.destroyItem(container, position, object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {

    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    public List<Merchant> getData()
    {
        return data;
    }

    /**
     * Replaces the list reference only; the pager is not told of the change here.
     */
    public void setData(List<Merchant> data)
    {
        this.data = data;
    }

    public interface OnPageClickedListener
    {
        void onClick(int position, GiftTypeItem item);
    }
}
