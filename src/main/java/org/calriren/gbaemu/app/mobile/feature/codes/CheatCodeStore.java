/*
 * Keeps cheat codes in SharedPreferences, one entry per code, with the key "system:name" and the
 * code text as the value. loadCodes rebuilds CheatCode objects from every entry, and addCode,
 * editCode and deleteCode each write one entry and then tell every registered listener. All state
 * is static and shared: the preferences handed to setPreferences and the listener list.
 * setPreferences should be called first, because until then reads return nothing and writes are
 * skipped. parseEnabledCodes turns a ";"-separated id string into a map.
 */
package org.calriren.gbaemu.app.mobile.feature.codes;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import android.content.SharedPreferences;

import kotlin.text.StringsKt;

import cheats.CheatCode;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class CheatCodeStore 
{
    /**
     * Every member is static, so this instance holds no state of its own.
     */
    public static final CheatCodeStore instance = new CheatCodeStore();
    
    /**
     * While null, loadCodes returns an empty list and add, edit and delete skip the write but
     * still notify listeners.
     */
    public static SharedPreferences prefs;
    
    /**
     * Listeners are called in registration order, and the same listener can be added more than
     * once.
     */
    public static final List<CheatCodeListener> listeners = new ArrayList<>();
    
    public static final int DEFAULT_CODE_LIMIT = 8;
    
    public interface CheatCodeListener 
    {
        public void onCodeSaved(CheatCode code);
        
        public void onCodeEdited(CheatCode code);
        
        public void onCodeDeleted(CheatCode code);
    }
    
    /**
     * For example, key "gba:Infinite HP" with value "XYZ" gives system "gba", name "Infinite HP"
     * and code "XYZ". An entry is skipped when its value is empty or its key has no colon.
     */
    public static List<CheatCode> loadCodes()
    {
        final List<CheatCode> result = new ArrayList<>();
        
        if(prefs == null)
        {
            return CollectionsKt.toList(result);
        }
        
        final Map<String, ?> packedEntries = prefs.getAll();
        
        if(packedEntries == null)
        {
            return CollectionsKt.toList(result);
        }
        
        final Set<String> packedKeys = packedEntries.keySet();
        
        if(packedKeys == null)
        {
            return CollectionsKt.toList(result);
        }
        
        // keys are stored as "system:name", values hold the code itself
        for(String packedKey : packedKeys)
        {
            final List<String> unpacked = StringsKt.split(
               packedKey, new String[]{":"}, false, 0
            );
            
            // The value is read back by key, and a null result is treated as empty so that the
            // entry is skipped below.
            String packedValue = prefs.getString(packedKey, "");
            
            if (packedValue == null) 
            {
                packedValue = "";
            }
            
            if(packedValue.equals(""))
            {
                continue;
            }
            
            // A key with no ":" splits into a single part, so it has no name and is skipped.
            if(unpacked.size() < 2)
            {
                continue;
            }
            
            final CheatCode code = new CheatCode(
                unpacked.get(0),
                unpacked.get(1),
                packedValue,
                false
            );
            
            result.add(code);
        }
        
        return CollectionsKt.toList(result);
    }
    
    public static void addCode(CheatCode code) 
    {
        if(prefs != null)
        {
            // The new id is set only on the object, because the stored entry holds just the code
            // text.
            final String randomUUID = UUID.randomUUID().toString();
            code.setId(randomUUID);

            // Writing under an existing system:name replaces that entry's code, and commit writes
            // synchronously before the listeners run.
            prefs.edit().putString(
                code.getSystem() + ":" + code.getName(),
                code.getCode()
            )
            .commit();
        }
        
        for(CheatCodeListener listener : listeners)
        {
            listener.onCodeSaved(code);
        }
        
    }
    
    public static void deleteCode(CheatCode code)
    {
        if(prefs != null)
        {
            // Nothing else is matched, so the entry under the code's present system and name is
            // removed.
            AppLogger.INSTANCE.info("[local][global] delete code " + code.getName());
            
            // Matches by the current system:name.
            prefs.edit().remove(
               code.getSystem() + ":" + code.getName()
            )
            .commit();
        }
        
        for(CheatCodeListener listener : listeners) 
        {
            listener.onCodeDeleted(code);
        }
    }
    
    /**
     * Writes the same way as addCode but keeps the existing id, so it overwrites the value under
     * the current system:name key.
     */
    public static void editCode(CheatCode code) 
    {
        if(prefs != null)
        {
            AppLogger.INSTANCE.info("[local][global] edit code " + code.getName());
            
            prefs.edit().putString(
                code.getSystem() + ":" + code.getName(), code.getCode()
            )
            .commit();
        }
        
        for(CheatCodeListener listener : listeners) 
        {
            listener.onCodeEdited(code);
        }
    }
    
    /**
     * Empty tokens are dropped, duplicates collapse into one key and first-seen order is kept, so
     * "a;;b;a" gives {a=true, b=true}. Null input gives an empty map.
     */
    public static Map<String, Boolean> parseEnabledCodes(String enabledCodesRaw) 
    {
        final Map<String, Boolean> result = new LinkedHashMap<>();
        
        List<String> split;
        
        if(enabledCodesRaw != null)
        {
            Sequence<String> tokens = StringsKt.splitToSequence(
               enabledCodesRaw, new String[]{";"}, false, 0
            );
            
            if(tokens == null || (split = SequencesKt.toList(tokens)) == null)
            {
                split = CollectionsKt.emptyList();
            }
        }
        else
        {
            split = CollectionsKt.emptyList();
        }
        
        for(String id : split)
        {
            if(Intrinsics.areEqual(id, ""))
            {
                continue;
            }
            
            result.put(id, Boolean.TRUE);
        }
        
        return result;
    }
    
    public static void addListener(CheatCodeListener listener) 
    {
        // Null listeners are ignored so the notify loops never call through null.
        if (listener != null) 
        {
            listeners.add(listener);
        }
    }
    
    /**
     * Removes only the first matching registration and does nothing if the listener is absent.
     */
    public static void removeListener(CheatCodeListener listener) 
    {
        listeners.remove(listener);
    }
    
    /**
     * Replaces the backing store for all later calls.
     */
    public static void setPreferences(SharedPreferences shPrefs) 
    {
        prefs = shPrefs;
    }
}
