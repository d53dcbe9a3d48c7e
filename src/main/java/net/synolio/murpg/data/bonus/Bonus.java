/*
 * A named bonus that counts its duplicates and can be marked read-only; its text form is "3x Name"
 * when count exceeds 1.
 */
package net.synolio.murpg.data.bonus;

import java.io.Serializable;

import net.synolio.murpg.data.action.ActionBase;

public class Bonus extends ActionBase implements Serializable  {
    public int count=1;
    public int readonly=0;
    
    public void dump(){
        super.dump();
        System.out.println("bonus.count="+count);
        System.out.println("bonus.readonly="+readonly);	
    }

    public String toString(){
        if (count>1){
            return count+"x "+name;
        }
        return name;
    }
}
