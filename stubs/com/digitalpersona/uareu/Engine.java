// Stands in for the fingerprint reader's SDK: written from this project's callers only.
package com.digitalpersona.uareu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Makes templates from images and finds the templates that match a probe. */
public class Engine {

    /** Dissimilarity of two templates with nothing alike; 0 is the same image. */
    public static final int PROBABILITY_ONE = 0x7fffffff;

    /** A match found by Identify: its index in the candidates array. */
    public static class Candidate {

        public int fmd_index;

        Candidate(int fmd_index) {
            this.fmd_index = fmd_index;
        }
    }

    Engine() {
    }

    public Fmd CreateFmd(Fid fid, Fmd.Format format) throws UareUException {
        if (fid == null) {
            throw new UareUException("No image to make a template from");
        }
        return new Fmd(fid.getData());
    }

    /**
     * Returns up to count candidates whose dissimilarity to the probe is at most threshold,
     * best (smallest) first; ties keep the candidates' order. The probe's view is not used.
     */
    public Candidate[] Identify(Fmd probe, int probeView, Fmd[] candidates, int threshold, int count) throws UareUException {
        if (probe == null || candidates == null) {
            throw new UareUException("No template to identify");
        }
        final long[] score = new long[candidates.length];
        List<Integer> found = new ArrayList<Integer>();
        for (int i = 0; i < candidates.length; i++) {
            if (candidates[i] == null) {
                continue;
            }
            score[i] = dissimilarity(probe.data, candidates[i].data);
            if (score[i] <= threshold) {
                found.add(i);
            }
        }
        Collections.sort(found, new Comparator<Integer>() {
            public int compare(Integer a, Integer b) {
                return Long.compare(score[a], score[b]);
            }
        });
        int n = Math.max(0, Math.min(count, found.size()));
        Candidate[] result = new Candidate[n];
        for (int i = 0; i < n; i++) {
            result[i] = new Candidate(found.get(i));
        }
        return result;
    }

    /** The fraction of byte positions that differ over the longer length, times PROBABILITY_ONE. */
    static long dissimilarity(byte[] a, byte[] b) {
        int longer = Math.max(a.length, b.length);
        if (longer == 0) {
            return 0;
        }
        int shorter = Math.min(a.length, b.length);
        long differ = longer - shorter;
        for (int i = 0; i < shorter; i++) {
            if (a[i] != b[i]) {
                differ++;
            }
        }
        return differ * PROBABILITY_ONE / longer;
    }
}
