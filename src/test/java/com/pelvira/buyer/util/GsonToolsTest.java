/*
 * Checks GsonTools on a plain class: an object, a list of string maps, a typed list and a string
 * map are read, and writing the object back must give the same JSON, field order included.
 */
package com.pelvira.buyer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class GsonToolsTest {
    static class Article {
        String title;
        int views;
    }

    @Test
    public void readsObjectListOfMapsAndMapAndWritesJson() {
        Article article = GsonTools.fromJson2("{\"title\":\"Steel\",\"views\":3}", Article.class);
        assertEquals("Steel", article.title);
        assertEquals(3, article.views);
        // An empty string must give null rather than throw.
        assertNull(GsonTools.fromJson2("", Article.class));

        List<Map<String, String>> list = GsonTools.fromJsonToListOfMaps("[{\"id\":\"1\"},{\"id\":\"2\"}]");
        assertEquals(2, list.size());
        assertEquals("2", list.get(1).get("id"));

        List<Article> articles = GsonTools.fromJsonToList("[{\"title\":\"Steel\",\"views\":3}]", Article.class);
        assertEquals("Steel", articles.get(0).title);

        Map<String, String> map = GsonTools.fromJsonToMap("{\"a\":\"x\",\"b\":\"y\"}");
        assertEquals("y", map.get("b"));

        assertEquals("{\"title\":\"Steel\",\"views\":3}", GsonTools.toJson2(article));
    }
}
