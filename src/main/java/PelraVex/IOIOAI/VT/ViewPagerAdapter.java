package PelraVex.IOIOAI.VT;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.viewpagerindicator.TitleProvider;

/*
** Class is designed to hold the tab data 
*/ 
public class ViewPagerAdapter  extends PagerAdapter implements TitleProvider {  
	
	
	public ViewPagerAdapter( Context context ) {     
	}

	
	// Returns the string title of the page
	public String getTitle( int position )
	{
		// Titles and views come from the activity's static parallel lists, so one position indexes
		// both.
		return IOIORoboticsActivity.subTitles_.get(position);
	}

	// Returns the number of tabs 
	public int getCount()
	{
		// The count follows subTitles_, which must stay the same size as subViews_.
		return IOIORoboticsActivity.subTitles_.size();
	}

	// Activates a tab and adds the view
	public Object instantiateItem( View collection, int position )
	{      
		View v = IOIORoboticsActivity.subViews_.get(position);
		((ViewPager) collection).addView( v, 0 );     
		return v; 
    }

	// destory the item
	public void destroyItem( View collection, int position, Object o )
	{      
		((ViewPager) collection).removeView( (View) o );
	}

	// Checks if the view is equal to the object
	public boolean isViewFromObject( View view, Object object ) 
	{
		// instantiateItem returns the view itself as the key.
		return view.equals(object); 
	}

}
