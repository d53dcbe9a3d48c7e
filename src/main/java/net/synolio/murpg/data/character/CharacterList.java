package net.synolio.murpg.data.character;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Liste von allen Charakteren eines Spielers
 */
public class CharacterList extends ArrayList implements Serializable {
}
