package com.bp.model;

// A recommended app; shown in the "get more" panel and the exit dialog.
public class RecommdModel extends ClassifyModel {
}
