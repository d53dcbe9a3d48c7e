/*
 * Maps an AN to a Cost: values 0 to 10 come from a fixed table, and higher values grow linearly
 * from the last entry.
 */
package net.synolio.murpg.data.cost;

public class CostTable {
	Cost[] cost=new Cost[11];
	int max=10;
	int inc=5;
	
	public CostTable(){
				
		this.cost[0]=new Cost(0,1);
		this.cost[1]=new Cost(0,1);
		this.cost[2]=new Cost(0,2);
		this.cost[3]=new Cost(1,0);
		this.cost[4]=new Cost(2,0);
		this.cost[5]=new Cost(3,0);
		this.cost[6]=new Cost(4,0);
		this.cost[7]=new Cost(6,0);
		this.cost[8]=new Cost(9,0);
		this.cost[9]=new Cost(12,0);
		this.cost[10]=new Cost(15,0);
	}
	
	public Cost getCost(int AN){
		// Values up to max return the shared table entry itself, so callers must not modify it.
		// Example above max: AN 12 gives w = 5*(12-10)+15 = 25.
		if (AN<=max){
			return this.cost[AN];
		} else {
		    // copy so the table entry itself is not changed
		    Cost c=(Cost)this.cost[max].clone();
		    c.w=inc*(AN-max)+c.w;
			return c;
		}		
	}
		
}
