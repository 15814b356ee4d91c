/*
 * Builds the rows of a side menu from TabBean entries, one text row each. getView inflates or
 * reuses a row and sets the divider and language button by position. The first row shows both,
 * rows 6 and 9 show only the divider, and the rest show neither. Tapping the language button posts
 * a SwitchLanEvent on the default EventBus for its subscribers to handle.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.main.TabBean;
import com.welvitor.zsmart.datamall.libyana.event.SwitchLanEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LeftMenuAdapter extends BaseAdapter {

    List<TabBean> mMenu;

    Context mContext;

    public LeftMenuAdapter(List<TabBean> menu, Context mContext) {
        this.mMenu = menu;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mMenu == null ? 0 : mMenu.size();
    }

    @Override
    public Object getItem(int position) {
        return mMenu.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if(null == view){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_left_menu,parent,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // Every branch sets both visibilities, so a recycled row never keeps the divider or button
        // of the position it last showed.
        if (position == 0) {
            holder.deliver.setVisibility(View.VISIBLE);
            holder.selectLanBtn.setVisibility(View.VISIBLE);

            // The button names the other language. When the stored "language" value is "en", which
            // is also the default when unset, it shows the language_fa label. Otherwise it shows
            // the language_en label.
            if (AppContext.get("language", "en").equals("en")) {
                holder.selectLanBtn.setText(R.string.language_fa);

            } else {
                holder.selectLanBtn.setText(R.string.language_en);
            }
        } else if(position == 6 || position == 9){
            holder.deliver.setVisibility(View.VISIBLE);
            holder.selectLanBtn.setVisibility(View.GONE);
        } else {
            holder.deliver.setVisibility(View.GONE);
            holder.selectLanBtn.setVisibility(View.GONE);
        }

        // getTabName is read for each bind, since a recycled row may have shown another entry.
        holder.menuName.setText(mMenu.get(position).getTabName());

        // A new listener replaces the old one on each bind. It posts the same event for every row,
        // but only row 0 shows the button.
        holder.selectLanBtn.setOnClickListener(new View.OnClickListener() {
            @Override // 发送切换语言事件
            public void onClick(View v) {
                EventBus.getDefault().post(new SwitchLanEvent());
            }
        });
        return view;
    }
    class ViewHolder{
        TextView menuName;
        View deliver;
        TextView selectLanBtn;

        /**
         * Looks up the three views with findViewById once per inflated row. Keeping the holder in
         * the row's tag avoids repeating the lookups.
         */
        public ViewHolder(View itemView) {
            menuName = (TextView) itemView.findViewById(R.id.meun_name);
            deliver = itemView.findViewById(R.id.deliver);
            selectLanBtn = (TextView) itemView.findViewById(R.id.select_lan_btn);
        }
    }
}
