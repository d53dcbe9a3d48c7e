package net.synolio.murpg.data.equipment;

import java.util.ArrayList;

/**
  * This class represents equipment list.
  */

public class EquipmentList extends ArrayList {

}
