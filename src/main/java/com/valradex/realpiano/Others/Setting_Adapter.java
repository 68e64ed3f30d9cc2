/*
 * Fills each settings row's two text views from an Adapter_Item's primary and secondary text.
 * Recycled rows are reused through a view holder stored in the row's tag. The context must be an
 * Activity, because inflation casts it to one.
 */
package com.valradex.realpiano.Others;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valradex.realpiano.R;

public class Setting_Adapter extends ArrayAdapter<Adapter_Item>
{
    /**
     * Indexed directly by position in getView, so it must hold at least as many items as the list
     * shows.
     */
    private Adapter_Item[] m_Elements = null;
    private final int 	    m_nLayoutID;
    private final Context  m_Context;


    public Setting_Adapter (Context context, Adapter_Item[] elements)
    {
         super (context, R.layout.setting_adapter_item, elements);
        m_nLayoutID = R.layout.setting_adapter_item;
        m_Context = context;
         m_Elements = elements;
    }


    @Override
    public View getView (int position, View convertView, ViewGroup parent)
    {
        OptionsHolder holder;

        // The views are looked up only when a row is first inflated; recycled rows take them from
        // the tag.
        if (convertView == null)
        {
            LayoutInflater inflater = ((Activity) m_Context).getLayoutInflater ();

            convertView = inflater.inflate (m_nLayoutID, parent, false);

            holder = new OptionsHolder ();
            holder.primary = convertView.findViewById (R.id.options_item_primary);
            holder.secondary = convertView.findViewById (R.id.options_item_secondary);

            convertView.setTag (holder);
        } else
        {
            holder = (OptionsHolder) convertView.getTag ();
         }

        Adapter_Item item = m_Elements[position];

        // Both texts are set on every bind, so a recycled row never keeps the previous item's
        // text.
        holder.primary.setText (item.primary);
        holder.secondary.setText (item.secondary);

        return convertView;
    }


    /**
     * Holds a row's two text views so they are found only once per inflated row.
     */
    static class OptionsHolder
    {
	    TextView primary;
        TextView secondary;
    }
}
