/*
 * When a product in the list is tapped, copies that ProductBean's device fields into the shared
 * UserSession. It then opens HBMainActivity and finishes the list screen, so the chosen device is
 * saved before the main screen starts.
 */
package com.galledex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galledex.beans.ProductBean;
import com.galledex.utils.UserSession;

class ProductItemClickListener implements AdapterView.OnItemClickListener
{
    final ProductListActivity activity;
    
    ProductItemClickListener(ProductListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes model.products directly, so the adapter must show that list in the same
        // order.
        ProductBean bean = activity.model.products.get(position);
        UserSession userSession = UserSession.getInstance(activity);
        userSession.setDeviceId(bean.getDeviceId());
        userSession.setDeviceName(bean.getDeviceName());
        // The English name is blanked rather than copied from the bean.
        userSession.setDeviceEnName("");
        userSession.setBgPicPath(bean.getBgPicPath());
        userSession.setDevicePicPath(bean.getDevicePicPath());
        userSession.setDeviceThumbPath(bean.getDeviceThumbPath());
        userSession.setMotorNum(bean.getMotorNum());
        userSession.setModalNum(bean.getModalNum());
        userSession.setLocal(bean.isLocal());
        userSession.setLocalBgImgRes(bean.getLoacalBgImgRes());
        userSession.setLocalThumbRes(bean.getLocalThumbRes());
        
        Intent intent1 = new Intent(activity, HBMainActivity.class);
        activity.startActivity(intent1);
        activity.finish();
    }
}
