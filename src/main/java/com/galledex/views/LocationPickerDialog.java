package com.galledex.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.airsaid.pickerviewlibrary.b_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Region picker: three linked wheels (province, city, district) filled from the sample region
 * list in assets/region_sample.json. OK hands the picked indexes to PickerSelectionListener, which
 * tells the callback the address; cancel only closes it. b(boolean) sets whether the wheels wrap.
 */
public class LocationPickerDialog extends Dialog {

	final ArrayList<String> provinceNames = new ArrayList<>();
	final ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
	final ArrayList<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();
	b_2.a_2 callback;
	private final LinearLayout header;
	private final TextView cancel;
	private final TextView title;
	private final TextView submit;
	private final NumberPicker[] wheels = new NumberPicker[3];
	private boolean cyclic = true;

	public LocationPickerDialog(Context context) {

		super(context);
		try {
			InputStream in = context.getAssets().open("region_sample.json");
			JSONArray provinces = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
			for (int i = 0; i < provinces.length(); i++) {
				JSONObject province = provinces.getJSONObject(i);
				JSONArray cities = province.getJSONArray("city");
				ArrayList<String> cityList = new ArrayList<>();
				ArrayList<ArrayList<String>> districtLists = new ArrayList<>();
				for (int j = 0; j < cities.length(); j++) {
					cityList.add(cities.getJSONObject(j).getString("name"));
					JSONArray areas = cities.getJSONObject(j).getJSONArray("area");
					ArrayList<String> districts = new ArrayList<>();
					for (int k = 0; k < areas.length(); k++) {
						districts.add(areas.getString(k));
					}
					districtLists.add(districts);
				}
				provinceNames.add(province.getString("name"));
				cityNames.add(cityList);
				districtNames.add(districtLists);
			}
		} catch (Exception e) {
			throw new IllegalStateException("region_sample.json", e);
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		header = new LinearLayout(context);
		cancel = new TextView(context);
		title = new TextView(context);
		submit = new TextView(context);
		title.setGravity(Gravity.CENTER);
		header.setPadding(30, 20, 30, 20);
		header.addView(cancel);
		header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		header.addView(submit);
		LinearLayout row = new LinearLayout(context);
		for (int i = 0; i < 3; i++) {
			wheels[i] = new NumberPicker(context);
			wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
			row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
		fill(wheels[0], provinceNames);
		fillCities();
		wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> fillCities());
		wheels[1].setOnValueChangedListener((picker, oldVal, newVal) ->
				fill(wheels[2], districtNames.get(wheels[0].getValue()).get(newVal)));
		cancel.setOnClickListener(v -> dismiss());
		submit.setOnClickListener(v -> {
			dismiss();
			new PickerSelectionListener(this).a(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
		});
	}

	/** The cities of the shown province, and the districts of its first city. */
	private void fillCities() {

		int province = wheels[0].getValue();
		fill(wheels[1], cityNames.get(province));
		fill(wheels[2], districtNames.get(province).get(0));
	}

	private void fill(NumberPicker wheel, ArrayList<String> names) {

		wheel.setDisplayedValues(null);
		wheel.setMinValue(0);
		wheel.setMaxValue(names.size() - 1);
		wheel.setDisplayedValues(names.toArray(new String[0]));
		wheel.setValue(0);
		wheel.setWrapSelectorWheel(cyclic);
	}

	public void a(b_2.a_2 callback) {

		this.callback = callback;
	}

	public void b(boolean cyclic) {

		this.cyclic = cyclic;
		for (NumberPicker wheel : wheels) {
			wheel.setWrapSelectorWheel(cyclic);
		}
	}

	public void b(String text) {

		title.setText(text);
	}

	public void c(String text) {

		cancel.setText(text);
	}

	public void d(int color) {

		cancel.setTextColor(color);
	}

	public void b(float size) {

		cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void d(String text) {

		submit.setText(text);
	}

	public void e(int color) {

		submit.setTextColor(color);
	}

	public void c(float size) {

		submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void b(int color) {

		header.setBackgroundColor(color);
	}

	/** The wheels' own text size can only be set from Android 10 on. */
	public void d(float size) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			for (NumberPicker wheel : wheels) {
				wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getContext().getResources().getDisplayMetrics()));
			}
		}
	}

	public void d() {

		show();
	}
}
