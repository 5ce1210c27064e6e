/*
 * Turns the raw sample rows saved during use into summary rows, running on its own thread. run
 * picks a table by the device id in UserSession: for device 16 it reads GZeroRecord pressure rows,
 * otherwise ZeroRecord gyro rows. Either way it splits the rows into runs of consecutive equal
 * modeId, counts turns per run with compute, saves one UseRecord per run and then deletes every
 * raw row. The gyro path also feeds a rolling buffer held by the application object. When
 * checkOrgasm matches, it saves an OrgasmRecord and empties that buffer.
 */
package com.galledex.db;

import android.content.Context;

import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.utils.UserSession;
import com.galledex.views.CurveViewPoint;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 处理振动原始数据  放入数据库
 */

public class ZeroRecordToUseRecord  extends  Thread{

    private Context  mContext=null;
    private PlayMusicApplication application=null;
    private String modeNme;
    private  int   modeType;
    /**
     * Only the four-argument constructor sets modeWay; with the three-argument one it stays 0.
     */
    private  int modeWay;

    public ZeroRecordToUseRecord(Context context,int type,String modename){
        this.mContext=context;
        application=PlayMusicApplication.getInstance();
        this.modeNme=modename;
        this.modeType=type;
    }

    public ZeroRecordToUseRecord(Context context,int type,String modename,int modeway){
        this.mContext=context;
        application=PlayMusicApplication.getInstance();
        this.modeNme=modename;
        this.modeType=type;
        this.modeWay=modeway;
    }

    @Override
    public void run() {

        // 设备类型16使用气压记录，其余使用陀螺仪记录
        if(UserSession.getInstance(mContext).getDeviceId()== 16){
            List<GZeroRecord> zerorecords=DataSupport.findAll(GZeroRecord.class);
            List<Integer> indexlist=new ArrayList<>();
            List<List<GZeroRecord>> zeroRecords=new ArrayList<>();
            // With no rows, nothing is saved and nothing is deleted.
            if(zerorecords.size()>=1) {
                String currentModeId = zerorecords.get(0).getModeId();
                // indexlist collects the last index of each run. For mode ids A,A,B,B,B,C it gets
                // 1 at i=2 and 4 at i=5, and the final append adds 5, giving runs 0..1, 2..4 and
                // 5..5. A split is only recorded while the tracked id is non-null.
                for (int i = 1; i < zerorecords.size(); i++) {
                    if (currentModeId != null && !currentModeId.equals(zerorecords.get(i).getModeId())) {
                        currentModeId = zerorecords.get(i).getModeId();
                        indexlist.add(i - 1);
                    }
                }
                indexlist.add(zerorecords.size()-1);
                // Each run spans from one past the previous end index to its own end index; the
                // first run starts at 0.
                for(int i=0;i<indexlist.size();i++){
                    List<GZeroRecord> list=new ArrayList<>();
                    if(i==0){
                        for(int j=i;j<=indexlist.get(0);j++){
                            list.add(zerorecords.get(j));
                        }
                    }else{
                        for(int k=indexlist.get(i-1)+1;k<=indexlist.get(i);k++){
                            list.add(zerorecords.get(k));
                        }
                    }
                    zeroRecords.add(list);
                }
                /**
                 * 计算充气压力的次数
                 */
                int times=0;
                List<GZeroRecord> timelist=new ArrayList<>();
                for(List<GZeroRecord> records:zeroRecords){
                    times=0;
                    timelist.clear();
                    for(int i=0;i<records.size();i++){
                        timelist.add(records.get(i));
                        // Rows are taken in non-overlapping windows of four. timelist is cleared
                        // for each run, so up to three rows left at the end of a run are never
                        // counted.
                        if(timelist.size()==4){
                            int s_count=0;//收缩气压持续
                            int r1=0;//气压达到1阶
                            int r2=0;//气压达到2阶
                            for(GZeroRecord record:timelist){
                                if(record.getS_pressure1()>0&&record.getS_pressure2()>0){
                                    s_count++;
                                }
                                if(record.getPressure1()>2||record.getPressure2()>0){
                                    r1++;
                                }

                                if(record.getPressure1()>=10||record.getPressure2()>=10){
                                    r2++;
                                }
                            }
                            // A window counts only when it has enough contraction and pressure
                            // rows, and then adds its r2 count. Example: two rows with both
                            // contraction pressures above 0 and one row with pressure1 12 give
                            // s_count 2, r1 1 and r2 1, so times grows by 1.
                            if((s_count>=2&&r1>=1)||(s_count>=1&&r1>=2)){
                                times+=r2;
                            }
                            timelist.clear();
                        }
                    }

                    /**
                     * 计算收缩气压数据转数
                     */
                    ArrayList<CurveViewPoint> gyroDatas1 = new ArrayList<CurveViewPoint>();
                    for (int i = 0; i < records.size(); i++) {

                        GZeroRecord record = records.get(i);

                        CurveViewPoint point = new CurveViewPoint(i,
                                record.getS_pressure1());
                        gyroDatas1.add(point);
                    }
                    // On this path compute counts pairs of neighbouring filtered values whose sum
                    // exceeds 120.
                    int mag_x = compute(gyroDatas1);

                    UseRecord ur = new UseRecord();
                    ur.setUserId(UserSession.getInstance(mContext).getUserId());
                    ur.setDeviceId(records.get(0).getDeviceId());
                    ur.setMode_type(modeType + "");

                    ur.setMode_id(records.get(0).getModeId());
                    ur.setMode_name(modeNme);

                    ur.setStart_time(records.get(0).getStartDate());
                    ur.setEnd_time(records.get(records.size() - 1).getStartDate());
                    /*
                     * 获取转数
                     */
                    int useTimes = (int) ((mag_x / 2) * 0.50);
                    ur.setUse_times(useTimes);
                    ur.setFlag(0);
                    // The scaled count is truncated: times 5 gives 3.0, stored as 3.
                    ur.setgPressureNum((int)(times*0.6));
                    // Every run's summary is saved before the raw table is cleared after the loop.
                    ur.save();
                }
                // 删除数据库
                DataSupport.deleteAll(GZeroRecord.class);
            }
        }else {
            // 查找所有的数据
            List<ZeroRecord> records = DataSupport.findAll(ZeroRecord.class);
            List<Integer> indexlist = new ArrayList<>();
            List<List<ZeroRecord>> zeroRecords = new ArrayList<>();
            if (records.size() >= 1) {
                // Runs are split the same way as on the pressure path. The loop also appends each
                // row from index 1 onward to the application's buffer.
                String preModeId = records.get(0).getModeId();
                for (int i = 1; i < records.size(); i++) {
                    /**
                     * 根绝modeId分组
                     */
                    if (preModeId != null && !preModeId.equals(records.get(i).getModeId())) {
                        preModeId = records.get(i).getModeId();
                        indexlist.add(i - 1);
                    }
                    // The oldest entry is dropped before adding once the buffer passes 600, so
                    // this loop never grows it beyond 601 entries.
                    if (application.getZeroRecords().size() > 600) {
                        application.getZeroRecords().remove(0);
                    }
                    application.getZeroRecords().add(records.get(i));
                }
                //判断是否是射精
                ArrayList<ZeroRecord> gyroDatas = application.getZeroRecords();
                // Detection runs once, after the whole loop, on the buffer as it then stands, and
                // needs more than 300 entries.
                if (gyroDatas.size() > 300 && checkOrgasm()) {
                    // 写射精数据库
                    OrgasmRecord orr = new OrgasmRecord();
                    orr.setUserId(UserSession.getInstance(mContext).getUserId());
                    orr.setDeviceId(UserSession.getInstance(mContext).getDeviceId() + "");
                    orr.setMode_type(modeType + "");
                    // The event time comes from the newest buffered record and the mode id from
                    // the oldest one.
                    orr.setOrgasm_date(gyroDatas.get(gyroDatas.size() - 1).getStartDate());
                    orr.setOrgasm_times(1);
                    orr.setFlag(0);
                    orr.setMode_id(gyroDatas.get(0).getModeId());
                    orr.save();
                    // Clearing the buffer means the next detection needs more than 300 fresh
                    // entries first.
                    application.getZeroRecords().clear();
                }
                //最后一个分组
                indexlist.add(records.size()-1);
                //按分组拆分记录
                for(int i=0;i<indexlist.size();i++){
                    List<ZeroRecord> list=new ArrayList<>();
                    if(i==0){
                        for(int j=i;j<=indexlist.get(0);j++){
                            list.add(records.get(j));
                        }
                    }else{
                        for(int k=indexlist.get(i-1)+1;k<=indexlist.get(i);k++){
                            list.add(records.get(k));
                        }
                    }
                    zeroRecords.add(list);
                }
                for (List<ZeroRecord> list : zeroRecords) {
                    ArrayList<CurveViewPoint> gyroDatas1 = new ArrayList<CurveViewPoint>();
                    for (int i = 0; i < list.size(); i++) {
                        ZeroRecord record = list.get(i);
                        CurveViewPoint point = new CurveViewPoint(i, record.getGyroX());
                        gyroDatas1.add(point);
                    }
                    // On this path compute counts sign changes between neighbouring filtered gyroX
                    // values.
                    int mag_x = compute(gyroDatas1);

                    UseRecord ur = new UseRecord();
                    ur.setUserId(UserSession.getInstance(mContext).getUserId());
                    ur.setDeviceId(list.get(0).getDeviceId());
                    ur.setMode_type(modeType + "");

                    ur.setMode_id(list.get(0).getModeId());
                    ur.setMode_name(modeNme);

                    ur.setStart_time(list.get(0).getStartDate());
                    ur.setEnd_time(list.get(list.size() - 1).getStartDate());
                    /*
                     * 获取转数
                     */
                    int useTimes = (int) ((mag_x / 2) * 0.50);
                    ur.setUse_times(useTimes);
                    // Only the gyro path calls setMode_way.
                    ur.setMode_way(modeWay);
                    ur.setFlag(0);
                    ur.save();
                }
                // 删除数据库
                DataSupport.deleteAll(ZeroRecord.class);
            }
        }
    }

    //转数计算
    private int  compute(ArrayList<CurveViewPoint> points){
        // Values with magnitude 50 or less are dropped first, then neighbouring kept values are
        // compared in pairs. Example on the gyro path: 80, -70, 30, 90 keeps 80, -70, 90; both
        // pairs change sign, giving 2. Zero or one kept value gives 0.
        int mag_x=0;
        if (points != null) {
            ArrayList<CurveViewPoint> filter = new ArrayList<CurveViewPoint>();
            for (CurveViewPoint data : points) {
                if (Math.abs(data.yPos) > 50)
                    filter.add(data);
            }
            for (int i = 0; i < filter.size() - 1; i++) {
                CurveViewPoint point1 = filter.get(i);
                CurveViewPoint point2 = filter.get(i + 1);
                if(UserSession.getInstance(mContext).getDeviceId() == 16){
                    if (point1.yPos + point2.yPos > 120) {
                        mag_x++;
                    }
                }else{
                    if (point1.yPos * point2.yPos < 0) {
                        mag_x++;
                    }
                }
            }
        }
        return mag_x;
    }

    // 高频用户检测是否射精
    private boolean checkOrgasm() {
        // 射精的标准
        ArrayList<ZeroRecord> gyroDatas = application.getZeroRecords();
        // Below 300 entries it returns false without reading any entry, which keeps the index
        // reads below in range.
        if (gyroDatas.size() >= 300) {
            boolean orgasmed = true;
            // First check: the first 100 entries, split into ten blocks of ten, must each hold a
            // value with magnitude 60 or more. The first block without one ends the check with
            // false.
            for (int i = 0; i < 10; i++) {// 前10秒每秒都有高于60的数据
                boolean hasAbove30 = false;
                for (int j = 0; j < 10; j++) {
                    if (Math.abs(gyroDatas.get(i * 10 + j).getGyroX()) >= 60) {
                        hasAbove30 = true;
                        break;
                    }
                }
                if (!hasAbove30) {
                    orgasmed = false;
                    break;
                }
            }
            if (orgasmed) {// 高频
                int continueCount = 0;
                // Second check: the last 200 entries in twenty blocks of ten, starting at size -
                // 200 so the last block ends at size - 1. A block counts when any value has
                // magnitude under 60. Four counting blocks in a row return true, and any other
                // block resets the streak. Example: counting, counting, other, then four counting
                // blocks returns true at the seventh block.
                for (int i = 0; i < 20; i++) {// 一秒检测一次
                    int detectStartIndex = gyroDatas.size() - 200 + i
                            * 10;
                    boolean noOrgasm1S = false;
                    for (int j = 0; j < 10; j++) {// 一秒
                        if (Math.abs(gyroDatas.get(detectStartIndex + j)
                                .getGyroX()) < 60) {
                            noOrgasm1S = true;
                            break;
                        }
                    }
                    if (noOrgasm1S) {
                        continueCount++;
                        if (continueCount >= 4) {// 连续4秒
                            return true;
                        }
                    } else {
                        continueCount = 0;
                    }
                }
            }
        }
        return false;
    }
}
