package com.bramerel.blocks.collage.grid;

import java.io.File;

public class FileCleaner {
   /**
    * Deletes the files in folder; a missing folder is left as it is.
    */
   public static void clean(String folder) {
      File[] files = new File(folder).listFiles();
      if (files != null) {
         for (File file : files) {
            file.delete();
         }
      }
   }
}
