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
 * Adapter that shows the app store entries with the back layout; the list
 * repeats the items 40 times.
 */
public final class AppStoreBackAdapter extends BaseAdapter {

	/**
	 * The inflater
	 */
	LayoutInflater inflater;
	ArrayList<AppStoreItem> items = new ArrayList<>();
	SparseBooleanArray selected;
	int screenWidth;
	private Activity activity;

	/**
	 * The caller's list is kept by reference, so changes to it show after notifyDataSetChanged.
	 */
	public AppStoreBackAdapter(final Activity a, final ArrayList<AppStoreItem> items) {
		activity = a;
		this.items = items;
		inflater = (LayoutInflater) activity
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

		// Reports 40 copies of the items so the list scrolls long. An empty list gives 0 rows, so
		// getView's division by items.size() is not reached.
		return items.size() *40;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(final int pos) {
		// Returns the position, not an item, so it must not be cast to AppStoreItem.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// map the repeated position back onto the item list
		if (position / items.size() > 0)
			position = position - (items.size() * (position / items.size()));
		// The position is now position modulo items.size(). With 4 items, position 9 becomes 9 - 4
		// * 2 = 1.
		screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.list_appstore_back,
					parent, false);
			holder = new ViewHolder();
			holder.logo = convertView.findViewById(R.id.imglogo);
			holder.name = convertView.findViewById(R.id.txtname);

			holder.name.setSelected(true);
			// The tag holds the ViewHolder so reused views skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			// view already defined, retrieve view holder
			holder = (ViewHolder) convertView.getTag();
		}
		// Name and icon are set on every call because recycled rows keep earlier content.
		holder.name.setText(items.get(position).name);
		Glide.with(activity).asBitmap().load(items.get(position).icon).apply(new RequestOptions().centerCrop()
				.dontAnimate()).into(holder.logo);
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
