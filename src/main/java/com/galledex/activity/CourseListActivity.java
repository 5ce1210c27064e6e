/*
 * Lists six fixed courses in a ListView, built by a background task while a progress dialog is
 * shown. onCreate prepares the dialog, the empty shared course list and the click listeners for
 * items, back and help, then starts LoadCoursesTask. doInBackground fills the activity's course
 * list from image and string resources. onPostExecute runs on the UI thread, wraps that list in a
 * CourseAdapter and dismisses the dialog.
 */
package com.galledex.activity;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import com.galledex.adapter.CourseAdapter;
import com.galledex.bean.CourseInfo;
import com.galledex.hackbuteer.R;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends SwipeBackActivity{
	ListView listView;
	CourseAdapter adapter;
	ProgressDialog progressDialog;
	/**
	 * Filled by loadCourses on the background thread and then handed to the adapter, so it is the
	 * same list object throughout.
	 */
	List<CourseInfo> courses;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_list);
		findViewById(R.id.back_layout).setOnClickListener(new CourseListCloseListener(this));
		progressDialog = new ProgressDialog(this);
		// Touching outside cannot close the dialog; it stays up until showCourses dismisses it
		// once loading ends.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("加载中。。。");
		progressDialog.show();
		// Must exist before the task starts, because loadCourses appends to this field instead of
		// making its own list.
		courses = new ArrayList<CourseInfo>();
		listView = (ListView) findViewById(R.id.activity_course_list_lv);
		listView.setOnItemClickListener(new CourseItemClickListener(this));
		findViewById(R.id.activity_course_help).setOnClickListener(new CourseHelpClickListener(this));
		// Started last because onPostExecute uses listView and progressDialog, which are assigned
		// above.
		new LoadCoursesTask().execute();
	}
	
	/**
	 * Non-static inner class, so it reads and writes the activity's courses, adapter, listView and
	 * progressDialog fields directly.
	 */
	private class LoadCoursesTask extends AsyncTask<Void, Void, List<CourseInfo>>{

		@Override
		protected List<CourseInfo> doInBackground(Void... params) {
			return loadCourses(params);
		}

		@Override
		protected void onPostExecute(List<CourseInfo> result) {
			showCourses(result);
		}
		
		/**
		 * Appends six entries in fixed order to the courses field and returns that same list, so
		 * each run adds to whatever is already there. Each entry takes its image, title, method
		 * and aims from matching numbered resources.
		 */
		protected List<CourseInfo> loadCourses(Void... params) {
			Resources r = getResources();
			CourseInfo course1 = new CourseInfo();
			course1.setImgRes(R.mipmap.pic_01);
			course1.setBgColor("#feae50");
			course1.setTitle(r.getString(R.string.course_title_1));
			// Only the first course uses 180000; courses two to six each use 300000.
			course1.setTime(180000);
			course1.setMethod(r.getString(R.string.course_method_1));
			course1.setAims(r.getString(R.string.course_aims_1));
			courses.add(course1);
			
			CourseInfo course2 = new CourseInfo();
			course2.setImgRes(R.mipmap.pic_02);
			course2.setBgColor("#62cff8");
			course2.setTitle(r.getString(R.string.course_title_2));
			course2.setTime(300000);
			course2.setMethod(r.getString(R.string.course_method_2));
			course2.setAims(r.getString(R.string.course_aims_2));
			courses.add(course2);
			
			CourseInfo course3 = new CourseInfo();
			course3.setImgRes(R.mipmap.pic_03);
			course3.setBgColor("#f36e9a");
			course3.setTitle(r.getString(R.string.course_title_3));
			course3.setTime(300000);
			course3.setMethod(r.getString(R.string.course_method_3));
			course3.setAims(r.getString(R.string.course_aims_3));
			courses.add(course3);
			
			CourseInfo course4 = new CourseInfo();
			course4.setImgRes(R.mipmap.pic_04);
			course4.setBgColor("#d371f7");
			course4.setTitle(r.getString(R.string.course_title_4));
			course4.setTime(300000);
			course4.setMethod(r.getString(R.string.course_method_4));
			course4.setAims(r.getString(R.string.course_aims_4));
			courses.add(course4);
			
			CourseInfo course5 = new CourseInfo();
			course5.setImgRes(R.mipmap.pic_05);
			// Courses five and six reuse the colours of courses one and two.
			course5.setBgColor("#feae50");
			course5.setTitle(r.getString(R.string.course_title_5));
			course5.setTime(300000);
			course5.setMethod(r.getString(R.string.course_method_5));
			course5.setAims(r.getString(R.string.course_aims_5));
			courses.add(course5);
			
			CourseInfo course6 = new CourseInfo();
			course6.setImgRes(R.mipmap.pic_06);
			course6.setBgColor("#62cff8");
			course6.setTitle(r.getString(R.string.course_title_6));
			course6.setTime(300000);
			course6.setMethod(r.getString(R.string.course_method_6));
			course6.setAims(r.getString(R.string.course_aims_6));		
			courses.add(course6);
			
			return courses;
		}

		/**
		 * Runs on the UI thread from onPostExecute. The parameter shadows the field but is the
		 * same list object returned by loadCourses.
		 */
		protected void showCourses(List<CourseInfo> courses) {
			adapter = new CourseAdapter(courses, CourseListActivity.this);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			// Dismissed only after the adapter is attached, so the dialog covers the screen until
			// the list can show its rows.
			progressDialog.dismiss();
		}

	}
}
