/*
 * Builds lists of SkinFile objects from the entries of a skin directory whose names end in "jar".
 * Any skin whose readResult is not 1 is dropped and logged, and the rest are filtered by edition.
 * When AudioPlayer reports none of basic, professional or professional demo, every readable skin
 * is kept. Otherwise only skins that are neither free nor home are kept. listSkinsSorted returns a
 * Vector ordered by SkinNameComparator, while listSkins returns an ArrayList in the order
 * listFiles gives.
 */
package solvato;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;
import java.util.logging.Logger;

public class SkinFileLister {
    
    private static Logger logger = Logger.getLogger(SkinFileLister.class.getName());
    
    /**
     * One shared comparator instance is used for every sorted listing.
     */
    private static Comparator comparator = new SkinNameComparator();

    public static Vector listSkinsSorted(File skinDirectory) {
        
        Vector<SkinFile> result = new Vector<SkinFile>();
        
        File[] files = skinDirectory.listFiles(new JarFileFilter2());

        // listFiles returns null when the path is not a directory or cannot be read. Treating that
        // as no files yields an empty result.
        if (files == null) {
            files = new File[0];
        }

        for (File skinfile : files) {
            
            SkinFile skin = new SkinFile(skinfile);
            
            int skinRetCode = skin.readResult;
            
            // A read result of 1 marks a skin as usable. Any other value is logged with the skin
            // type and skipped.
            if (skinRetCode == 1) {
                
                if(!AudioPlayer.isBasic() && 
                   !AudioPlayer.isProfessional() && 
                   !AudioPlayer.isProfessionalDemo()){
                        
                    result.add(skin);
                    
                } else{
                    // In the basic or professional editions, a skin is kept only when both its
                    // free and home flags are false.
                    if(!skin.free){
                        
                       if(!skin.home){
                            result.add(skin); 
                       }
                       
                    }
                }
                
            } else {
                logger.info("Skin " + skinfile + " is not supported. skin type = " + skin.skinType + 
                               ", retCode = " + skinRetCode);
            }
        }
        
        // The comparator negates the display-name comparison, so names come out in descending
        // order. For example, "Zebra" comes before "Alpha".
        Collections.sort(result, comparator);
        
        return result;
    }
    
    public static ArrayList listSkins(File skinDirectory){
    
    File[] files = skinDirectory.listFiles(new JarFileFilter2());
    
    if (files == null) {
        files = new File[0];
    }

    // Sized to the number of matching files, the most it can hold once filtering removes skins.
    ArrayList result = new ArrayList(files.length);
    
    for (File skinfile : files) {

            SkinFile skin = new SkinFile(skinfile);

            int skinRetCode = skin.readResult;

            if (skinRetCode == 1) {
                
                if (!AudioPlayer.isBasic() && 
                    !AudioPlayer.isProfessional() && 
                    !AudioPlayer.isProfessionalDemo()) {
                    
                    result.add(skin);  
                    
                } else {
                    if (!skin.free) {

                        if (!skin.home) {
                            
                            result.add(skin);
                        }
                    }
                }

            } else {
                logger.info("Skin " + skinfile + " is not supported. skin type = " + skin.skinType +
                            ", retCode = " + skinRetCode);
            }
        }

        return result;
    }
}
