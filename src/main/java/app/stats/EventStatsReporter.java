package app.stats;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import analysis.AnalysisResult;
import app.model.DocumentType;

/** Counts the quality failures the analysis reports during a capture of one document type. */
public final class EventStatsReporter {
    public final DocumentType type;
    public final Map<AnalysisResult.EventType, Integer> counts = new TreeMap<>();

    public EventStatsReporter(DocumentType type) {
        this.type = type;
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(AnalysisResult.EventType event) {
        Integer count = counts.get(event);
        counts.put(event, count == null ? 1 : count + 1);
    }

    /** One JSON object per failure kind seen, most frequent first: {"event": name, "count": n}. */
    public ArrayList<String> buildResultJson() {
        ArrayList<Map.Entry<AnalysisResult.EventType, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        ArrayList<String> result = new ArrayList<>();
        for (Map.Entry<AnalysisResult.EventType, Integer> e : entries) {
            try {
                result.add(new JSONObject().put("event", e.getKey().name()).put("count", e.getValue()).toString());
            } catch (JSONException ignored) { }
        }
        return result;
    }

    public void resetCounts() {
        counts.clear();
    }
}
