package com.dallevex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The server stand-in's data: tables of JSON rows, seeded from a plain file, changed by the calls.
 * Field names are those of the project's structs, so a row reads as any struct that shares them.
 */
public final class State {
    private static final Gson GSON = new Gson();
    private final JsonObject tables;

    State(String seedFile) {
        try {
            tables = GSON.fromJson(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8),
                    JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live rows of a table (empty when the seed has none): add or remove to change it. */
    public JsonArray rows(String table) {
        if (!tables.has(table)) {
            tables.add(table, new JsonArray());
        }
        return tables.getAsJsonArray(table);
    }

    /** The rows whose numeric field has the value. */
    public List<JsonObject> where(String table, String field, long value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : rows(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && v.getAsLong() == value) {
                found.add(row.getAsJsonObject());
            }
        }
        return found;
    }

    /** The first row whose numeric field has the value, or null. */
    public JsonObject find(String table, String field, long value) {
        List<JsonObject> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A row read as a struct: the fields of the same name are filled. */
    public <T> T as(JsonElement row, Class<T> type) {
        return GSON.fromJson(row, type);
    }

    /** A struct as a row, to add to a table. */
    public JsonObject row(Object struct) {
        return GSON.toJsonTree(struct).getAsJsonObject();
    }
}
