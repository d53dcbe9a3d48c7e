/*
 * Two-part cost in w and r, normalized on construction and in set so that non-negative r stays
 * below 3.
 */
package net.synolio.murpg.data.cost;

import java.io.Serializable;

public class Cost implements Serializable, Cloneable {
	public int w=0;
	public int r=0;
		
	public Cost(){
	    w=0;
	    r=0;
	}
		
	// every 3 r are carried over into 1 w
	public Cost(int aW, int aR){
	   int m=0;
	   w=aW;
	   // Example: (1,7) becomes w 3, r 1, because the two whole triples of r move into w.
	   m=aR/3;
	   w=w+m;
	   aR=aR-(3*m);
	   r=aR;
	}
	
	public void set(int aW, int aR){
	   int m=0;
	   w=aW;
	   m=aR/3;
	   w=w+m;
	   aR=aR-(3*m);
	   r=aR;
	}
	
	public Object clone() {
	    try
	    {
	        return super.clone();
	    }
	    catch (CloneNotSupportedException e)
	    {
	        System.out.println(e);
	        return null;
	    }
	}
}
