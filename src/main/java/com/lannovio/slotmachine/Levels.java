/*
 * Reads level maps from data/levels.txt once at construction and returns the one chosen by the
 * 1-based current field.
 */
package com.lannovio.slotmachine;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Levels {    
    public int current;
    List<String> levelMaps;
    
    public Levels() {
	current = 1;
	levelMaps = new ArrayList<String>();
	
	String fileContent = Gdx.files.internal("data/levels.txt").readString("UTF8");
	// Newlines are removed first, then the text is split on ';': lines 'ab;' and 'cd;' give the
	// maps 'ab' and 'cd', since split drops the trailing empty string.
	String[] maps = RemoveLineTerminationCharacters(fileContent).split(";");
	for (int i = 0; i < maps.length; i++) {
	    levelMaps.add(maps[i]);
	}

    }
    
    public String getLevelMap() {
	// A current of 1 reads index 0; values outside 1 to the map count throw.
	return levelMaps.get(current-1);
    }
    
    public String RemoveLineTerminationCharacters(String inputText) {
        Pattern p = Pattern.compile("\n"); // what
        Matcher m = p.matcher(inputText); // where
        return m.replaceAll(""); // with
    }
    
}
