package net.synolio.murpg.data.bonus;

import java.util.ArrayList;

public class BonusList extends ArrayList {

    /**
     * Merges by name: a bonus whose name is already listed only increments that entry's count, and
     * the passed object is discarded.
     */
    public void addBonus(Bonus b){
        Bonus t;
        for (int i=0;i<size();i++){
            t=(Bonus)get(i);
            if (b.name.equals(t.name)){
                t.count=t.count+1;
                set(i,t);
                return;
            }
        }
        add(b);
    }

    public void removeBonus(int key){
        Bonus t;
        for (int i=0;i<size();i++){
            t=(Bonus)get(i);
            // Removes only the first entry with this key whose readonly is 0, and the whole entry
            // goes regardless of its count.
            if ((t.key==key) && (t.readonly==0)){
                remove(i);
                return;
            }
        }
    }

    public void removeBonus(Bonus b){
        remove(b);
    }
		    
    public void dump(){
        for (int i=0;i<size();i++){
            Bonus t=(Bonus)get(i);
            t.dump();            
        }
    }    
}
