package appstore;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.ixlevex.randomvideochat.R;

import model.AppStoreItem;

import java.util.ArrayList;

/**
 * Adapter that shows the app store entries; the list repeats the items 40
 * times.
 */
public final class AppStoreAdapter extends BaseAdapter {

	/** The inflater */
	LayoutInflater inflater = null;
	ArrayList<AppStoreItem> items = new ArrayList<AppStoreItem>();
	SparseBooleanArray selected;
	int screenWidth;
	private Activity activity;

	/**
	 * Keeps the caller's list by reference, not a copy, so later changes to it show after
	 * notifyDataSetChanged.
	 */
	public AppStoreAdapter(final Activity a, final ArrayList<AppStoreItem> items) {
		activity = a;
		this.items = items;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.selected = new SparseBooleanArray(items.size());

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {

		// The list reports 40 copies of the items so it can scroll long; getView folds each
		// position back onto the list. With no items the count is 0, so getView, which divides by
		// items.size(), is not reached.
		return items.size()*40;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(final int pos) {
		// Returns the raw position, not an AppStoreItem, so callers must not cast it to an item.
		return pos;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(final int position) {
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		// map the repeated position back onto the item list
		if (position / items.size() > 0)
			position = position - (items.size() * (position / items.size()));

		// The position was reduced above to position modulo items.size(). With 5 items, getCount
		// is 200 and position 13 becomes 13 - 5 * 2 = 3.
		this.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(this.activity).inflate(
					R.layout.list_appstore, parent, false);
			holder = new ViewHolder();
			holder.logo = convertView.findViewById(R.id.imglogo);
			holder.name = convertView.findViewById(R.id.txtname);

			holder.name.setSelected(true);
			
			// Every view built here carries a ViewHolder tag, which the else branch relies on when
			// it reuses views.
			convertView.setTag(holder);
		} else {
			// view already defined, retrieve view holder
			holder = (ViewHolder) convertView.getTag();
		}
		// The icon is loaded on every call because a recycled view may still show another row's
		// image.
		Glide.with(activity).asBitmap().load(items.get(position).icon).apply(new RequestOptions().centerCrop().dontAnimate()).into(holder.logo);
		holder.name.setText(items.get(position).name);

		System.gc();
		return convertView;
	}

	/**
	 * The Class ViewHolder holds all of the values.
	 */
	static final class ViewHolder {

		/** The name. */
		TextView name;

		/** The logo. */
		ImageView logo;

	}

}
