INSERT IGNORE INTO shift (ShiftCode) VALUES ('REST')
INSERT IGNORE INTO adjustmenttype (AdjustmentTypeCode, Description, Type, Taxable, Deduction, Special, Status) VALUES ('A-0020', '13th Month Pay', 'S', 0, 0, 0, 'A')
