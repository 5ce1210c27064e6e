/*
 * Lists every WorkoutRecord stored through LitePal in a ListView, and shows a no-data view when
 * there are none. onCreate must run initViews before loadRecords, since loadRecords uses listView
 * and emptyView. insertSampleData builds one WorkoutInfo with fixed values and saves it three
 * times through BackgroundStore.
 */
package com.galledex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galledex.adapter.WorkoutListAdapter;
import com.galledex.bean.WorkoutInfo;
import com.galledex.databese.BackgroundStore;
import com.galledex.db.WorkoutRecord;
import com.galledex.hackbuteer.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class WorkoutListActivity extends SwipeBackActivity
{
    ListView listView;
    TextView emptyView;
    List<WorkoutRecord> records;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_list);
        initViews();
        loadRecords();
    }
    
    private void initViews(){
        this.listView = (ListView) findViewById(R.id.activity_workout_list_lv);
        View back = findViewById(R.id.activity_workout_back);
        back.setOnClickListener(new FinishClickListener2(this));
        this.emptyView = (TextView) findViewById(R.id.no_data);
    }
    
    private void insertSampleData()
    {
        WorkoutInfo info = new WorkoutInfo();
        // The time is stored as epoch milliseconds.
        info.setTime(System.currentTimeMillis());
        info.setImpactNum(100);
        info.setGnum(200);
        info.setTokennum("www");
        info.setTitle("广播体操");
        info.setDecideType(16);
        info.setStrengthNum(300);
        
        BackgroundStore backgroundStore = new BackgroundStore(this);
        backgroundStore.save(info);
        backgroundStore.save(info);
        backgroundStore.save(info);
    }
    
    private void loadRecords()
    {
        records = new ArrayList<>();
        // findAll replaces the empty list built above with every row of the table.
        records = DataSupport.findAll(WorkoutRecord.class);
        // The adapter is set for an empty result too; only the empty view changes with the count.
        WorkoutListAdapter workoutListAdapter = new WorkoutListAdapter(records, this);
        listView.setAdapter(workoutListAdapter);
        // Visibility is set both ways, so the view is right whatever the layout starts it as.
        if(records.size() == 0){
            //无数据
            emptyView.setVisibility(View.VISIBLE);
        }else{
            //有数据
            emptyView.setVisibility(View.GONE);
        }
    }
}
