/*
 * A raw list of Action objects. When an action is added through addAction(Action), it replaces any
 * entry with the same name. The list can also be written out as text: an XML fragment, a bulleted
 * summary, or a listing that pairs two lists by key.
 */
package net.synolio.murpg.data.action;

import java.util.ArrayList;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.bonus.Bonus;
import net.synolio.murpg.data.option.Option;
import net.synolio.murpg.xml.Build;

public class ActionList extends ArrayList {
  public ActionList() {
    super();
  }
  
  /**
   * A same-name replacement keeps the old position in the list; otherwise the action goes to the
   * end.
   */
  public void addAction(Action a) {
     for(int i=0;i<size();i++) {
        Action t=(Action)get(i);
        if(a.name.equals(t.name)) {
            set(i,a);
            return;
        }
     }  
     add(a);
  }
  
  /**
   * Only the first action with a matching key is removed; a key that is not present changes
   * nothing.
   */
  public void removeAction(int key) {
     for(int i=0;i<size();i++) {
        Action t=(Action)get(i);
        if(t.key==key) {
            remove(i);
            return;
        }
     }  
  }
  
  /**
   * Adds the catalog object from GeneralData.actions itself, not a copy, so edits to it also show
   * in the catalog; an index out of range throws.
   */
  public void addAction(int i) {
    Action a=(Action)GeneralData.actions.get(i);
    add(a);
  }
  
  public void dump() {
    for(int i=0;i<size();i++) {
      Action t=(Action)(get(i));
      t.dump();
    }
  }
  
  /**
   * Each action becomes an <action> element with its escaped name and AN. Its bonus names go
   * comma-separated into one <bonus> element. Options and then specializations are all written as
   * <spec> children of <specials>.
   */
  public String toXML() {
    String s="";
    for(int i=0;i<size();i++) {
      Action a=(Action)get(i);
      s+="<action name=\""+Build.escape(a.name)+"\" an=\""+a.AN+"\">\n";
      int b=a.bonus.size();
      if(b>0) {
        s+="<bonus>";
        for(int j=0;j<b;j++) {
          Bonus bo=(Bonus)a.bonus.get(j);
          s+=Build.escape(bo.name);
          if(j<b-1) s+=", ";
        }
        s+="</bonus>\n";
      }
      s+="<specials>\n";
      int o=a.option.size();
      if(o>0) {
          for(int j=0;j<o;j++) {
              Option op=(Option)a.option.get(j);
              s+="<spec>"+Build.escape(op.name)+"</spec>\n";
          }
      }
      o=a.spec.size();
      if(o>0) {
          for(int j=0;j<o;j++) {
              Specialization op=(Specialization)a.spec.get(j);
              s+="<spec>"+Build.escape(op.name)+"</spec>\n";
          }
      }
      s+="</specials>\n";
      s+="</action>\n";
    }
    return s;
  }
  
  /**
   * For each action in n, writes one line for every action in p with the same key, for example
   * "Action: Climb 5 / 7". An action with no match gets only its own AN, and actions found only in
   * p are left out. Each comparison is also printed to standard output.
   */
  public static String toBasicHtmlJoin(ActionList n,ActionList p) {
    String s="";
    for(int i=0;i<n.size();i++) {
      Action a=(Action)n.get(i);        
      System.out.println(">>>"+a.key+" "+n.size()+" "+p.size());
      boolean found=false;
      for(int j=0;j<p.size();j++) {
        Action b=(Action)p.get(j);
        System.out.println(">>>"+a.key+" "+b.key);
        if(a.key==b.key) {
          s+="Action: "+a.name+" "+a.AN+" / "+b.AN+"\n";
          found=true;
        }
      }
      if(!found) {
        s+="Action: "+a.name+" "+a.AN+"\n";
      }
    }
    return s;
  }
  
  
  public String toBasicHtml() {
    String s="";
    for(int i=0;i<size();i++) {
      Action a=(Action)get(i);
      s+="* "+a.name+" "+a.AN+"\n";
      int b=a.bonus.size();
      if(b>0) {
        s+="(";
        for(int j=0;j<b;j++) {
          Bonus bo=(Bonus)(a.bonus.get(j));
          s+=bo.name;
          if(j<b-1) s+=", ";
        }
        s+=")\n";
      }
      int o=a.option.size();
      if(o>0) {
          for(int j=0;j<o;j++) {
              Option op=(Option)a.option.get(j);
              s+="- "+op.name+"\n";
          }
      }
      o=a.spec.size();
      if(o>0) {
          for(int j=0;j<o;j++) {
              Specialization op=(Specialization)a.spec.get(j);
              s+="- "+op.name+"\n";
          }
    }
    }
    return s;
  }
}
