/*
 * Renders ul and ol items for Html.fromHtml's unknown-tag callback. Each li open adds a newline
 * with a bullet or a running number, and the alternating first flag makes its close add nothing.
 */
package com.gardador.yonomy.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class ListTagHandler implements Html.TagHandler {
    boolean first = true;
    String parent = null;
    int index = 1;

    @Override
    public void handleTag(final boolean opening, final String tag, Editable output, final XMLReader xmlReader) {
        if (tag.equals("ul")){
            parent = "ul";
        }
        else if (tag.equals("ol")){
            parent = "ol";
            // Numbering restarts at 1 on every ol tag event.
            index = 1;
        }
        if (tag.equals("li")) {
            if (parent.equals("ul")) {
                if (first) {
                    output.append("\n\u2022 ");
                    first= false;
                } else {
                    first = true;
                }
            }
            else{
                if (first) {
                    output.append("\n" +index+". ");
                    first= false;
                    index++;
                } else {
                    first = true;
                }
            }
        }
    }
}
