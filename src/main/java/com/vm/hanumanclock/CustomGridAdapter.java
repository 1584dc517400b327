/*
 * Turns two parallel arrays, names and drawable resource ids, into grid cells. getCount follows
 * the names array, and getView reuses the recycled TextView it is given or creates one, then
 * centres the name with its icon drawn above it.
 */
package com.vm.hanumanclock;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Grid adapter for the exit dialog: one cell per listed app, its icon above its name.
 */
public class CustomGridAdapter extends BaseAdapter
{
	private Context mContext;
	private final String[] names;
	private final int[] icons;
	/**
	 * Both arrays are read at the same position, so icons needs at least as many entries as names;
	 * otherwise getView throws for the later positions.
	 */
	public CustomGridAdapter(Context c, String[] names, int[] icons)
	{
		mContext = c;
		this.names = names;
		this.icons = icons;
	}
	@Override
	public int getCount()
	{
		return names.length;
	}
	@Override
	public Object getItem(int position)
	{
		return names[position];
	}
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// The cast of a recycled view holds because every cell this adapter returns is a TextView.
		TextView cell = convertView == null ? new TextView(mContext) : (TextView) convertView;
		cell.setGravity(Gravity.CENTER);
		cell.setText(names[position]);
		// The four slots are left, top, right and bottom, and 0 leaves a slot empty, so only the
		// top slot gets the icon.
		cell.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
		return cell;
	}
}
