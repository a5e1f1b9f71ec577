/*
 * Holds up to 100 distinct (x, y) pairs in parallel arrays, with top indexing the newest.
 */
package com.example.libgdxstuffs;

public class Stack
{
	public int[] x=new int[100];
	public int[] y=new int[100];
	public int top=-1;
	boolean ok = true;
	public int i=0;
	Stack()
	{
		while(i<100)
		{
			x[i]=0;
			y[i]=0;
			i++;
		}
	}
	/**
	 * Ignores the pair when all 100 slots are full or the pair is already stored.
	 */
	void push(int a,int b)
	{
		if(top!=100-1){
			if(notfound(a,b))
			{
				top++;
				x[top]=a;
				y[top]=b;
			}
		}
	}
	private boolean notfound(int a, int b) {
		i=0;
		while(i<=top)
		{
			if(x[i]==a && y[i]==b)
			{
				return false;
			}
			i++;
		}
		return true;
	}
	void pop()
	{
		if(top!=-1)
		{
			x[top]=0;
			y[top]=0;
			top--;
		}
	}
}
