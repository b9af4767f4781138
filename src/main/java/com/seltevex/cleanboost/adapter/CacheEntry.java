/*
 * Holds a named count with a checked flag that starts as true. Only the flag can change after
 * construction.
 */
package com.seltevex.cleanboost.adapter;

public class CacheEntry
{
	private String name;
	private boolean checked = true;
	private int count;
	public CacheEntry(String name, int count)
	{
		this.name = name;
		this.count = count;
	}

	public String getName()
	{
		return name;
	}
	
	public void setChecked(boolean check)
	{
		this.checked = check;
	}
	
	public int getCount()
	{
		return count;
	}
	
	public boolean isChecked()
	{
		return checked;
	}
}
