/*
 * Shows a menu list built from GameConfig's data list, with a banner ad underneath and an exit
 * confirmation on back. setCurrentList keeps the entries whose ParentID matches the ParentId
 * field, then switchContentView binds a fresh InformationDataAdapter to the ListView, which reads
 * the shared currentList field. Tapping an entry that has a non-empty sub-list moves into that
 * list by replacing currentList and ParentId. Tapping an entry with no sub-list opens
 * DetailActivity. Back jumps straight to the top level, or shows the exit dialog when already
 * there.
 */
package com.bridaVia.Guide.Candy.Crush;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.gx.Data.menuData;
import com.bridaVia.Guide.DialogFragment.FragmentDialogConfirm;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.Log;

import java.util.List;
import java.util.Vector;

public class MainActivity extends SherlockFragmentActivity {
	
	/**
	 * "0" marks the top level; returnPrev treats "" the same way.
	 */
	private String ParentId = "0";	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // Runs before setCurrentList, which reads GameConfig's data list.
        GameConfig.initialize(this);
        MobclickAgent.setDebugMode(false);
        Log.LOG = false;
        MobclickAgent.updateOnlineConfig(this);
        
		// Builds the top-level list and binds the ListView before the ad banner is added.
		setCurrentList();
		// 创建一个AdView
		AdView adView = new AdView(this, AdSize.BANNER, GameConfig.getAdmobId());
		// 找到LinearLayout，用以添加.
		LinearLayout layout = (LinearLayout) findViewById(R.id.lladlayer);
		// 将广告添加到LinearLayout
		layout.addView(adView);
		// 发起请求广告去
		AdRequest request = new AdRequest();
		adView.loadAd(request);
    }

	@Override
	public void onBackPressed() {    	
        returnPrev();
	}
	
	private void returnPrev()
	{
		// No parent chain is kept, so back from any depth resets to "0" and refilters the full
		// data list.
		if(ParentId.equals("") || ParentId.equals("0"))
			dialog();
		else
		{
			ParentId = "0";
			setCurrentList();
		}
	}

	protected void dialog() {
		FragmentDialogConfirm fragmentDialog=FragmentDialogConfirm.newInstance("提示", getString(R.string.alertexitreview));
		// The review text for the centre button is set only off the Samsung channel.
		if(!GameConfig.isSamSungChannel())
			fragmentDialog.setCenterText(getString(R.string.review));
		fragmentDialog.setOnConfirmClickListener(new FragmentDialogConfirm.OnConfirmClickListener() {
			
			@Override
			public void OnOkClick() {
				MainActivity.this.finish();
				// finish() alone would leave the process running; System.exit then ends it.
				System.exit(0);
			}
			
			@Override
			public void OnCancelClick() {
				
			}

			@Override
			public void onCenterClick() {
				Utility.openMarket();				
			}
		});
		fragmentDialog.show(getSupportFragmentManager(), "exit");
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {    	
        // Returns true without inflating any items.
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	return true;
    }
    


	
    
    /**
     * Called from setCurrentList and from item clicks; each call creates a new adapter over
     * whatever currentList holds at that moment.
     */
    private void switchContentView() {
		initHeader();
		initGridView();
	}

	private void initHeader() 
	{
	}

	/**
	 * Shared by the adapter and the click listener; navigation replaces the reference rather than
	 * editing the list.
	 */
	private List<menuData> currentList;
	
	private void initGridView()
	{
		ListView gridview = (ListView)findViewById(R.id.gridview);
        gridview.setAdapter(new InformationDataAdapter(this));
        
        gridview.setOnItemClickListener(new ItemClickListener());           
	}
	
    private class InformationDataAdapter extends BaseAdapter {
    	private LayoutInflater mInflater;
    	private Context context;
        private int pixels;
        
        public InformationDataAdapter(Context context) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
            float scale = context.getResources().getDisplayMetrics().density;            	
            // Converts 90 dp to pixels with rounding, e.g. density 1.5 gives 90 × 1.5 + 0.5 =
            // 135.5, truncated to 135.
            pixels = (int) (90 * scale + 0.5f);
        }

        public int getCount() {
        	// A null list shows zero rows instead of throwing.
        	return currentList != null ? currentList.size() : 0;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        //create a row view showing the item's image, title and summary
        public View getView(int position, View convertView, ViewGroup parent) {
        	ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in the tag, so findViewById runs only when
            // a new row is inflated.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.main_activity_item, null);
                holder = new ViewHolder();                
                holder.img = (ImageView)convertView.findViewById(R.id.ItemImage);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                holder.tvSummary = (TextView)convertView.findViewById(R.id.tvSummary);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

        	// The bitmap is loaded from assets again on every getView call, including for recycled
        	// rows.
        	Bitmap bMap = AssetsHelper.getBitmapFromAsset(context, currentList.get(position).ImagePath, true);
        	holder.img.setImageBitmap(bMap);            
        	holder.tvTitle.setText(currentList.get(position).Title);
    		holder.tvSummary.setText(currentList.get(position).Summary);
            return convertView;
        }
    }
    
    private class ViewHolder {
    	ImageView img;
		TextView tvTitle;
		TextView tvSummary;		
	}
    
    class ItemClickListener implements AdapterView.OnItemClickListener 
    {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// An entry counts as a leaf when menuList is null or empty; leaves open the detail
			// screen instead of opening a sub-list.
			if(currentList.get(position).menuList == null || currentList.get(position).menuList.size() == 0)
			{
			   	Intent itemintent = new Intent(MainActivity.this, DetailActivity.class); 
		    	itemintent.putExtra("menuId", currentList.get(position).Id);
		    	itemintent.putExtra("ParentId", ParentId);
		    	startActivity(itemintent);
			}
			else
			{
				// ParentId is taken from the old list before currentList is swapped for the child
				// list, since position refers to the old list.
				ParentId = currentList.get(position).Id;
				// The child list is shown as is, without the ParentID filter that setCurrentList
				// applies.
				currentList = currentList.get(position).menuList;
				switchContentView();
			}
		}
    	
    }
    
    /**
     * 设置当前显示的ListData列表
     */
    private void setCurrentList() 
    {
    	// A new Vector is built on every call, so entries from an earlier level never carry over.
    	currentList = new Vector<menuData>();
    	List<menuData> dataLst = GameConfig.getInformationDataList();
    	// Only exact string matches on ParentID are kept; a null ParentID on an entry would throw
    	// here.
    	for (menuData md : dataLst) 
	    	if(md.ParentID.equals(ParentId))
	    		currentList.add(md);

    	switchContentView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the analytics session covers only the time the screen is visible.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
