/*
 * A raw list of Specialization objects in which adding a name that is already present replaces
 * that entry in place.
 */
package net.synolio.murpg.data.action;

import java.util.ArrayList;

public class SpecList extends ArrayList {
   public SpecList() {
       super();
   } 
   
   public void addSpec(Specialization o) {
       for(int i=0;i<size();i++) {
           Specialization t=(Specialization)get(i);
           if(o.name.equals(t.name)) { // This is an update
               set(i,o);
               return;
           }
       }
       add(o);
   }
   
   public void removeSpec(int i) {
       remove(i);
   }
   
   /**
    * Matches with equals, which Specialization does not override, so only that same object is
    * removed.
    */
   public void removeSpec(Specialization o) {
       remove(o);
   }
    
}
