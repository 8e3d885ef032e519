/*
 * Feeds a list of WordEntry objects to an Android list widget, one row per entry showing the term
 * and its meaning. The adapter keeps the caller's list by reference, so getCount and getView read
 * that list as it stands at each call.
 */
package com.pridatro.medicalterminology;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class WordAdapter extends BaseAdapter
{
	private Context context;
	private ArrayList<WordEntry> words;

	public WordAdapter(Context context, ArrayList<WordEntry> words)
	{
		this.context = context;
		this.words = words;
	}

	@Override
	public int getCount()
	{

		return words.size();
	}

	@Override
	public Object getItem(int position)
	{
		return words.get(position);
	}

	// get the object id same as position
	@Override
	public long getItemId(int position)
	{

		return position;
	}

	// create view to every item
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh row is inflated on every call, and the recycled convertView passed in is
		// replaced rather than reused.
		convertView = View.inflate(context, R.layout.item_row, null);
		TextView medicalWord = (TextView) convertView.findViewById(R.id.medical_word);
		TextView arabicWord = (TextView) convertView.findViewById(R.id.arabic_word);
		medicalWord.setText(words.get(position).getWord());
		arabicWord.setText(words.get(position).getMeaning());

		// The font is loaded again from the app's assets each time a row is built.
		Typeface font = Typeface.createFromAsset(context.getAssets(), "font/gillsan.ttf");
		medicalWord.setTypeface(font);
		arabicWord.setTypeface(font);

		return convertView;
	}
}
