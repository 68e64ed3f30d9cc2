/*
 * Plain holder for the two texts of one row, shown by Setting_Adapter.
 */
package com.valradex.realpiano.Others;

public class Adapter_Item
{
	    public Adapter_Item(String primary, String secondary)
	    {
	        this.primary = primary;
	        this.secondary = secondary;
	    }

		public String primary;
	    public String	secondary;
	
}
